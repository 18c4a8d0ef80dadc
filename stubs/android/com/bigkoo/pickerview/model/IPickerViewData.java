// Stand-in for the bigkoo Android-PickerView options picker (not served): the text an item shows
// on a wheel. Items that do not implement it show their toString().
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
