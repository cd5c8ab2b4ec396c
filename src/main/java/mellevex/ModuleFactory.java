/*
 * Supplies, for each PK mode, the lists of module class names to add and to remove, through a
 * single enum instance. Each method builds a new ArrayList on every call, so a caller may change
 * its result without affecting later calls or other callers. Only addOppoModule returns entries,
 * and every other method returns an empty list.
 */
package mellevex;

import java.util.ArrayList;
import java.util.List;

public enum ModuleFactory {
           /**
            * A single-constant enum gives one shared instance, which the JVM creates when the enum
            * class is initialized.
            */
           INSTANCE;

           /**
            * Modes with no modules still return a fresh empty list rather than null, so callers
            * can iterate the result without a null check.
            */
           public List<String> addNorModule(){
                      List<String> moduleList = new ArrayList<>();
                      return moduleList;
           }
           public List<String> addMvpModule(){
                      List<String> moduleList = new ArrayList<>();
                      return moduleList;
           }
           public List<String> addRankVersion1Module(){
                      List<String> moduleList = new ArrayList<>();
                      return moduleList;
           }
           public List<String> addRankVersion2Module(){
                      List<String> moduleList = new ArrayList<>();
                      return moduleList;
           }
           public List<String> addNewModule(){
                      List<String> moduleList = new ArrayList<>();
                      return moduleList;
           }
           public List<String> addRevengeModule(){
                      List<String> moduleList = new ArrayList<>();
                      return moduleList;
           }
           /**
            * Returns the six class names from Pk$$ModuleConstant, from the logo SVGA module
            * through the bar module. ArrayList keeps this insertion order for anyone iterating the
            * list.
            */
           public List<String> addOppoModule(){
                      List<String> moduleList = new ArrayList<>();
                      moduleList.add(Pk$$ModuleConstant.OPPKLogoSvgaModule);
                      moduleList.add(Pk$$ModuleConstant.OPPKGiftIconModule);
                      moduleList.add(Pk$$ModuleConstant.OPPKFocusModule);
                      moduleList.add(Pk$$ModuleConstant.OPPKResultModule);
                      moduleList.add(Pk$$ModuleConstant.OPPKTitleModule);
                      moduleList.add(Pk$$ModuleConstant.OPPKBarModule);
                      return moduleList;
           }
           public List<String> removeNorModule(){
                      List<String> moduleList = new ArrayList<>();
                      return moduleList;
           }
           public List<String> removeMvpModule(){
                      List<String> moduleList = new ArrayList<>();
                      return moduleList;
           }
           public List<String> removeRankVersion1Module(){
                      List<String> moduleList = new ArrayList<>();
                      return moduleList;
           }
           public List<String> removeRankVersion2Module(){
                      List<String> moduleList = new ArrayList<>();
                      return moduleList;
           }
           public List<String> removeNewModule(){
                      List<String> moduleList = new ArrayList<>();
                      return moduleList;
           }
           public List<String> removeRevengeModule(){
                      List<String> moduleList = new ArrayList<>();
                      return moduleList;
           }
           /**
            * Empty like the other remove methods, even though addOppoModule names six modules,
            * because each list is built on its own and one is not derived from the other.
            */
           public List<String> removeOppoModule(){
                      List<String> moduleList = new ArrayList<>();
                      return moduleList;
           }
 }
