package com.dallevex.mtp.hyns.wup;

/** The settings a Unipacket protocol hands to each request it makes: the url getter. */
public final class BaseRecord {
    public UrlGetter urlGetter;
}
