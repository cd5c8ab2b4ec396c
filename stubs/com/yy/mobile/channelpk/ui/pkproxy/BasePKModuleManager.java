// Stand-in for the host's PK module manager: the modules by class name, and the current PK model.
package com.yy.mobile.channelpk.ui.pkproxy;

import com.yy.mobile.channelpk.ui.PKModule;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BasePKModuleManager {
    public final Map<String, PKModule> moduleMap = new LinkedHashMap<>();
    public final List<String> currentModel = new ArrayList<>();
}
