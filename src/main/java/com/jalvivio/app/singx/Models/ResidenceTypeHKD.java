package com.jalvivio.app.singx.Models;

import java.util.List;

/**
 * Reply of the list lookup of residence types: {"list":[...]}.
 */
public class ResidenceTypeHKD {

    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
