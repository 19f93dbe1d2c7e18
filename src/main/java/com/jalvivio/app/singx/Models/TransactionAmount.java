package com.jalvivio.app.singx.Models;

import java.util.List;

/**
 * Reply of the list lookup of estimated transaction amount bands: {"list":[...]}.
 */
public class TransactionAmount {

    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
