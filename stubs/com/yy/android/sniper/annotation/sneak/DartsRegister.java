// Stand-in for the host's Darts annotation: marks the implementation registered for an interface.
package com.yy.android.sniper.annotation.sneak;

public @interface DartsRegister {
    Class<?> dependent();
}
