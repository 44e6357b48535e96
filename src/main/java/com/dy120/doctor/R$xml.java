package com.dy120.doctor;

/**
 * XML resource ids. The private constructor stops instances of this holder.
 */
public final class R$xml {
    public static int backup_rules = 0x7f150000;
    public static int data_extraction_rules = 0x7f150001;
    public static int dev_network_security_config = 0x7f150002;
    public static int pro_network_security_config = 0x7f150003;

    private R$xml() {
    }
}
