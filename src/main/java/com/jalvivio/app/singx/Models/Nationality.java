package com.jalvivio.app.singx.Models;

import java.util.List;

/**
 * Reply of the list lookup of nationalities: {"list":[...]}.
 */
public class Nationality {

    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
