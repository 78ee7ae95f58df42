package com.example.cjn.atwlsh;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTestBase {
    @Test
    public void splashOpensTheTabs() {
        MainActivity main = launch();
        assertEquals(android.view.View.VISIBLE, main.findViewById(R.id.at_home_rl).getVisibility());
    }
}
