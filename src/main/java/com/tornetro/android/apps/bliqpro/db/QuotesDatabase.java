package com.tornetro.android.apps.bliqpro.db;

public class QuotesDatabase {
}
