package com.jalvivio.app.singx.Models;

import java.util.List;

/**
 * Reply of the list lookup of purposes of opening the account: {"list":[...]}.
 */
public class Purpose {

    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
