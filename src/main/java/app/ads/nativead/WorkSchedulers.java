package app.ads.nativead;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class WorkSchedulers {

    private WorkSchedulers() {
    }

    public static Scheduler background() {
        return Schedulers.io();
    }
}
