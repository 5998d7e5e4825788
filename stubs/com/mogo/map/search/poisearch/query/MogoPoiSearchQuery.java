package com.mogo.map.search.poisearch.query;

/** Stand-in for the host's POI search query, with only the members this module calls (see README). */
public class MogoPoiSearchQuery {
}
