package trust.web3jprovider;

public final class R {

    public static final class raw {
    }
}
