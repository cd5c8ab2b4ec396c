/*
 * Registers OPPKViewProxyGetter as the implementation for the IPKViewProxyGetter interface under
 * the DartsFactory contract. The constructor fills an instance map with that one entry, and
 * getDartsMap returns it. The entry's callback hands back a single OPPKViewProxyGetter that is
 * created lazily.
 */
package com.yy.android.sniper.apt.darts;

import com.teldafen.mobile.heytap.pk.OPPKViewProxyGetter;
import com.yy.android.sniper.api.darts.Darts;
import com.yy.android.sniper.api.darts.DartsFactory;
import com.yy.mobile.channelpk.ui.pkproxy.IPKViewProxyGetter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class mellevex$$$DartsFactory$$$proxy implements DartsFactory{
    private List<Darts> mDartsList;
    private Map<Class, Darts> mDartsMap;

    public mellevex$$$DartsFactory$$$proxy(){
        init();
    }

    private void init(){
        mDartsMap = new HashMap<>();
        // The anonymous callback calls the static getter, so the OPPKViewProxyGetter is built only
        // when the Darts first asks for an implementation, not when this factory is constructed.
        Darts darts0 = new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return mellevex$$$DartsFactory$$$proxy.getOPPKViewProxyGetterInstance();
            }
        });
        mDartsMap.put(IPKViewProxyGetter.class, darts0);
    }

    public static Map<Class, Darts> getStaticDartsMap() {
        Map<Class, Darts> mDartsMap = new HashMap<>();
        return mDartsMap;
    }

    @Override
    public Map<Class, Darts> getDartsMap(){
        return mDartsMap;
    }

    @Override
    public String getDartsFactoryName(){
        return "mellevex$$$DartsFactory$$$proxy";
    }

    public static com.teldafen.mobile.heytap.pk.OPPKViewProxyGetter getOPPKViewProxyGetterInstance(){
        return OPPKViewProxyGetterDartsInnerInstance.instance;
    }

    /**
     * Holder idiom: the JVM initializes this nested class, and so creates the one instance, on the
     * first read of instance. Class-initialization locking keeps concurrent first calls from
     * creating duplicates.
     */
    private static class OPPKViewProxyGetterDartsInnerInstance{
        private static final com.teldafen.mobile.heytap.pk.OPPKViewProxyGetter instance = new com.teldafen.mobile.heytap.pk.OPPKViewProxyGetter();
    }

}
