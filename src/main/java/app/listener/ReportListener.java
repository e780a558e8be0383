package app.listener;

import app.brawl.hook.ActivityEvent;

/**
 * The reporting's activity listener that videoreport.element.ReportBootstrap hands to the shared
 * activity hook once; it takes the hook's lifecycle callbacks as ActivityEvent does.
 */
public class ReportListener extends ActivityEvent {
}
