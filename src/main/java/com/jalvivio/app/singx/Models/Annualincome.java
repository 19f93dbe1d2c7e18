package com.jalvivio.app.singx.Models;

import java.util.List;

/**
 * Reply of the list lookup of annual income bands: {"list":[...]}.
 */
public class Annualincome {

    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
