package bankserver;

/** Part of the stand-in of the bank's server (not the real one): registers every area's endpoints. */
final class Endpoints {

    private Endpoints() {
    }

    static void registerAll(BankServer server) {
        AuthEndpoints.register(server);
        TransferEndpoints.register(server);
        CardEndpoints.register(server);
        PasswordEndpoints.register(server);
        SignupEndpoints.register(server);
        NumberMigrationEndpoints.register(server);
        RatesTopUpEndpoints.register(server);
        ServicesEndpoints.register(server);
    }
}
