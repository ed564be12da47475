package bankserver;

/** Registers every area's endpoints on the server. */
final class Endpoints {

    private Endpoints() {
    }

    static void registerAll(BankServer server) {
    }
}
