package com.mogo.map.search.poisearch;

/** Stand-in for the host's POI search result, with only the members this module calls (see README). */
public class MogoPoiResult {
}
