package com.vellenia.net;

/**
 * Hooks of the network layer.
 */
public class NetInterface {

    /**
     * Told before the user has to log in again.
     */
    public interface IRelogin {
        void relgoinBefor();
    }
}
