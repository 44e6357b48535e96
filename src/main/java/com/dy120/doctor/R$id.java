package com.dy120.doctor;

/**
 * View id constants. The private constructor stops instances of this holder.
 */
public final class R$id {
    public static int btnAgree = 0x7f09007c;
    public static int btnDisagree = 0x7f090081;
    public static int main = 0x7f09023b;
    public static int tvContent = 0x7f090419;
    public static int tvContent2 = 0x7f09041a;

    private R$id() {
    }
}
