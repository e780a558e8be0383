// Stand-in for the MSA device-identifier SDK's client (the SDK is not served): the bound id service,
// null while unbound.
package oaid;

public class MsaHolder {
    public Object idService;
}
