package com.jalvivio.app.singx.Models;

import java.util.List;

/**
 * Reply of the list lookup of education qualifications: {"list":[...]}.
 */
public class HighetEducation {

    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
