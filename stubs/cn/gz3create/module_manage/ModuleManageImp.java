package cn.gz3create.module_manage;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the module manager library (not served by any registry): it keeps the modules the
 * application adds; the ad, account and push modules it holds are stand-ins themselves.
 */
public final class ModuleManageImp {
    private static final ModuleManageImp INSTANCE = new ModuleManageImp();
    private final List<Object> modules = new ArrayList<>();

    private ModuleManageImp() {
    }

    public static ModuleManageImp getInstance() {
        return INSTANCE;
    }

    public ModuleManageImp addModule(Object module) {
        modules.add(module);
        return this;
    }
}
