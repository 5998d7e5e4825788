package com.mogo.map.uicontroller;

/** Stand-in for the host's map modes: the view modes first, then the day and night styles, with only the members this module calls (see README). */
public enum EnumMapUI {
    NorthUP_2D, CarUP_2D, CarUP_3D, Type_Light, Type_Night;

    /** The view mode after this one, wrapping after the last. */
    public EnumMapUI next() {
        return values()[(ordinal() + 1) % Type_Light.ordinal()];
    }
}
