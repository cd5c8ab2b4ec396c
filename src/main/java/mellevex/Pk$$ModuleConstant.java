package mellevex;

/**
 * Each value is a full class name under com.teldafen.mobile.heytap.pk.module. The compiler does not
 * check these strings, so moving or renaming a class needs a matching edit here.
 */
public class Pk$$ModuleConstant {
           public static final String OPPKLogoSvgaModule = "com.teldafen.mobile.heytap.pk.module.OPPKLogoSvgaModule";
           public static final String OPPKGiftIconModule = "com.teldafen.mobile.heytap.pk.module.OPPKGiftIconModule";
           public static final String OPPKFocusModule = "com.teldafen.mobile.heytap.pk.module.OPPKFocusModule";
           public static final String OPPKResultModule = "com.teldafen.mobile.heytap.pk.module.OPPKResultModule";
           public static final String OPPKTitleModule = "com.teldafen.mobile.heytap.pk.module.OPPKTitleModule";
           public static final String OPPKBarModule = "com.teldafen.mobile.heytap.pk.module.OPPKBarModule";
 }
