package appservices;

/**
 * A service ServiceManager creates on first use: init() once when created, release() 10 s later on
 * the service's thread (the instance stays registered).
 */
public interface Service {
    void init();

    void release();
}
