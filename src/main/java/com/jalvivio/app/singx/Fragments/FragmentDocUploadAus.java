package com.jalvivio.app.singx.Fragments;

public class Fragmentuploaddocaus {
}
