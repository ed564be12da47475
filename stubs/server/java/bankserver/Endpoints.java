package bankserver;

/** Registers every area's endpoints on the server. */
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
