package com.app.pjs.listener;

import com.app.pjs.base.BaseAdapter;

/**
 * Row click listener of WallFragment's wallpaper list; no line of the app gives the row an
 * action, so a click keeps ItemListener's default (nothing happens).
 */
public final class WallTwoItemClickListener implements BaseAdapter.ItemListener {
}
