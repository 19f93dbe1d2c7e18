// Stand-in for the Jumio data-center choice, which is not served here.
package com.jumio.core.enums;

public enum JumioDataCenter { US, EU, SG }
