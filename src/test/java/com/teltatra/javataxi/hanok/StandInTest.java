package com.teltatra.javataxi.hanok;

import org.junit.After;
import org.junit.Before;

import standin.CentreServer;
import standin.WebApiServer;

/** A test against the stand-in centre and web API, with the host prepared. */
public abstract class StandInTest {

    protected CentreServer centre;
    protected WebApiServer web;

    @Before
    public void startStandIns() throws Exception {
        // Fixed ports, started before the app is prepared. A test started while another holds them
        // fails to bind.
        centre = CentreServer.start(30030);
        web = WebApiServer.start(18080);
        AppHost.prepare();
    }

    @After
    public void stopStandIns() {
        try {
            // Shutdown comes before the servers stop, so the service closes its link while the
            // centre still answers.
            AppHost.shutdown();
        } finally {
            // the ports are freed for the next test whatever the app did
            centre.stop();
            web.stop();
        }
    }
}
