package com.jalvivio.app.singx.Models;

import java.util.List;

/**
 * Reply of the list lookup of industries: {"list":[...]}.
 */
public class Industry {

    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
