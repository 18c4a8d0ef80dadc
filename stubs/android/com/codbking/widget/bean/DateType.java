// Stand-in for the codbking date picker (not served): the kinds of date a DatePickDialog asks for.
package com.codbking.widget.bean;

/**
 * Which fields the picker shows. TYPE_ALL (year to minute) is what a dialog shows when no type is
 * set; the screens ask for TYPE_YMD (a day) and TYPE_HM (a time of day).
 */
public enum DateType {
    TYPE_ALL,
    TYPE_YMD,
    TYPE_HM
}
