/*
 * Builds the set of PK modules at construction. It takes class names from ModuleFactory's add
 * list, drops any name that is also in its remove list, and creates each remaining class by
 * reflection. Each new module is stored in moduleMap under its class name, and "2" is added to
 * currentModel.
 */
package com.teldafen.mobile.heytap.pk

import com.yy.mobile.channelpk.ui.PKModule
import com.yy.mobile.channelpk.ui.pkproxy.BasePKModuleManager
import com.yy.mobile.util.log.MLog

import mellevex.ModuleFactory

class OPPKModuleManager : BasePKModuleManager() {

    fun addModel(model: Int) {

    }

    fun removeModel(model: Int) {

    }

    init {
        val moduleArray = ArrayList<String>()
        val removeModuleArray = ArrayList<String>()
        MLog.info("BasePKModuleManager", "new mode")
        moduleArray.addAll(ModuleFactory.INSTANCE.addOppoModule())
        removeModuleArray.addAll(ModuleFactory.INSTANCE.removeOppoModule())
        currentModel.add("2")
        for (pkModuleName in moduleArray) {
            if (!removeModuleArray.contains(pkModuleName)) {
                // Needs a no-argument constructor. A missing class or a class that is not a
                // PKModule throws here and aborts construction, and a name listed twice replaces
                // the earlier instance.
                val m = Class.forName(pkModuleName).newInstance() as PKModule?
                if (m != null) {
                    moduleMap[pkModuleName] = m
                }
            }
        }
    }
}
