package host;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mogo.service.module.IMogoModuleProvider;
import com.mogo.utils.TipToast;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the car-launcher host, doing the host's part and no more: it fills ARouter's route
 * cache (a device fills it from its dex scan), initialises ARouter (once per process; later calls
 * do nothing), finds the module at "/tanlu/ui", which runs its init, shows its card in the given
 * activity and hands the card's map and location listeners to the map.
 */
public class HostExample {
    private static final String[] ROUTE_TABLES = {"Root$$tanlumodule", "Providers$$tanlumodule",
            "Root$$mogostubs", "Root$$arouterapi", "Providers$$arouterapi"};

    public final IMogoModuleProvider provider;
    public final MapServiceStub map;
    public final Fragment card;

    public HostExample(FragmentActivity activity, int position) {
        Application app = activity.getApplication();
        TipToast.init(app);
        initRouter(app);
        provider = (IMogoModuleProvider) ARouter.getInstance().build("/tanlu/ui").navigation();
        map = (MapServiceStub) ARouter.getInstance().build("/mapservices/api").navigation();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        card = provider.createFragment(activity, bundle);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        map.mapListener = provider.getMapListener();
        map.addLocationListener(provider.getLocationListener());
        map.loaded();
        provider.getCardLifecycle().onPerform();
    }

    private static void initRouter(Application app) {
        Set<String> tables = new HashSet<>();
        for (String table : ROUTE_TABLES) {
            tables.add("com.alibaba.android.arouter.routes.ARouter$$" + table);
        }
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            // ARouter's init scans the dex only in debug mode or when the stored version differs
            // from the package's. Saving the current versionName and versionCode next to the table
            // names makes it read this set instead.
            app.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", tables)
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ARouter.init(app);
    }
}
