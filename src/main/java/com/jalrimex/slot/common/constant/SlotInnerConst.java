/*
 * Holds the fixed asset file names and the slot server paths. The paths start with /slot and carry
 * no host.
 */
package com.jalrimex.slot.common.constant;

/**
 * Names that only the slot side uses: its asset files and the paths on the slot server.
 */
public class SlotInnerConst {

    /**
     * The asset config: the game config and the list of channels with their parameter JSON.
     */
    public static final String CONFIG_FILE = "slot_config.json";

    /**
     * The encrypted channel parameters, keyed by sdk id. Read as it is; nothing decodes it.
     */
    public static final String PARAM_ECN_FILE = "slot_param_enc.json";

    public static final String URL_ORDER = "/slot/order";
    public static final String URL_PARAMS = "/slot/params";
    public static final String URL_LOGIN_LOG = "/slot/loginLog";
}
