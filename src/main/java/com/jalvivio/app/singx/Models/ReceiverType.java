package com.jalvivio.app.singx.Models;

import java.util.List;

/**
 * Reply of the list lookup of receiver types: {"list":[...]}.
 */
public class ReceiverType {

    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
