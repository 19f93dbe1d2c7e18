package com.jalvivio.app.singx.Models;

import java.util.List;

/**
 * Reply of the list lookup of occupations: {"list":[...]}.
 */
public class Occupation {

    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
