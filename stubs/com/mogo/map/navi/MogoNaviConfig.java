package com.mogo.map.navi;

/** Stand-in for the host's navigation settings, with only the members this module calls (see README). */
public class MogoNaviConfig {
}
