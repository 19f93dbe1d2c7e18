package com.jalvivio.app.singx.Models;

import java.util.List;

/**
 * Reply of the list lookup of regions: {"list":[...]}.
 */
public class Region {

    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
