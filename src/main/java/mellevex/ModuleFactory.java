package mellevex;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-instance enum. Every method builds a new ArrayList on each call, so callers may change
 * the result without affecting later calls. All methods except addOppoModule return an empty list.
 */
public enum ModuleFactory {
           INSTANCE;

           public List<String> addNorModule(){
                      List<String> moduleMap = new ArrayList<>();
                      return moduleMap;
           }
           public List<String> addMvpModule(){
                      List<String> moduleMap = new ArrayList<>();
                      return moduleMap;
           }
           public List<String> addRankVersion1Module(){
                      List<String> moduleMap = new ArrayList<>();
                      return moduleMap;
           }
           public List<String> addRankVersion2Module(){
                      List<String> moduleMap = new ArrayList<>();
                      return moduleMap;
           }
           public List<String> addNewModule(){
                      List<String> moduleMap = new ArrayList<>();
                      return moduleMap;
           }
           public List<String> addRevengeModule(){
                      List<String> moduleMap = new ArrayList<>();
                      return moduleMap;
           }
           /**
            * Returns six entries in this exact insertion order. ArrayList does not filter
            * duplicates, so adding a name twice lists it twice. To add a module, first define its
            * constant in Pk$$ModuleConstant, then add it here.
            */
           public List<String> addOppoModule(){
                      List<String> moduleMap = new ArrayList<>();
                      moduleMap.add(Pk$$ModuleConstant.OPPKLogoSvgaModule);
                      moduleMap.add(Pk$$ModuleConstant.OPPKGiftIconModule);
                      moduleMap.add(Pk$$ModuleConstant.OPPKFocusModule);
                      moduleMap.add(Pk$$ModuleConstant.OPPKResultModule);
                      moduleMap.add(Pk$$ModuleConstant.OPPKTitleModule);
                      moduleMap.add(Pk$$ModuleConstant.OPPKBarModule);
                      return moduleMap;
           }
           public List<String> removeNorModule(){
                      List<String> moduleMap = new ArrayList<>();
                      return moduleMap;
           }
           public List<String> removeMvpModule(){
                      List<String> moduleMap = new ArrayList<>();
                      return moduleMap;
           }
           public List<String> removeRankVersion1Module(){
                      List<String> moduleMap = new ArrayList<>();
                      return moduleMap;
           }
           public List<String> removeRankVersion2Module(){
                      List<String> moduleMap = new ArrayList<>();
                      return moduleMap;
           }
           public List<String> removeNewModule(){
                      List<String> moduleMap = new ArrayList<>();
                      return moduleMap;
           }
           public List<String> removeRevengeModule(){
                      List<String> moduleMap = new ArrayList<>();
                      return moduleMap;
           }
           public List<String> removeOppoModule(){
                      List<String> moduleMap = new ArrayList<>();
                      return moduleMap;
           }
 }
