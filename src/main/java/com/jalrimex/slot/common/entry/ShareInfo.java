package com.jalrimex.slot.common.entry;

/**
 * 分享信息. No shipped channel shares, so it carries nothing yet.
 */
public class ShareInfo {
}
