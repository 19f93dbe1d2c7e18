package com.jalvivio.app.singx.Models;

import java.util.List;

/**
 * Reply of the list lookup of corridors of interest: {"list":[...]}.
 */
public class CorriodorsofInterest {

    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
