package com.jalvivio.app.singx.Models;

import java.util.List;

/**
 * Reply of the list lookup of salutations: {"list":[...]}.
 */
public class Salutation {

    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
