// Stand-in for QuadFlask's ColorPickerView: here it only names the wheel types the dialog builder takes.
package com.flask.colorpicker;

/**
 * A plain class here, not the library's colour wheel View.
 */
public class ColorPickerView {

    public enum WHEEL_TYPE { FLOWER, CIRCLE }
}
