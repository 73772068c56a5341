/*
 * A BaseViewModel subclass that adds nothing and passes the repository straight through.
 */
package app.ads.nativead;

public class BasePresenter extends BaseViewModel {

    public BasePresenter(DataRepository repository) {
        super(repository);
    }
}
