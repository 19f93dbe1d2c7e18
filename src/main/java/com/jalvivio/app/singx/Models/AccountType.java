package com.jalvivio.app.singx.Models;

import java.util.List;

/**
 * Reply of the list lookup of receiver account types: {"list":[...]}.
 */
public class AccountType {

    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
