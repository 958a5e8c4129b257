/**
 * Joystick input codes: axis indices 0 to 5 and button codes that start at 0xf00, one apart.
 */
public class EJoy
{
    static final int _AXIS_X = 0;
    static final int _AXIS_Y = 1;
    static final int _AXIS_Z = 2;
    static final int _AXIS_RX = 3;
    static final int _AXIS_RY = 4;
    static final int _AXIS_RZ = 5;
    static final int _BUTTON_1 = 0xf00;
    static final int _BUTTON_2 = 0xf01;
    static final int _BUTTON_3 = 0xf02;
    static final int _BUTTON_4 = 0xf03;
}
