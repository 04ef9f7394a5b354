/* Part of the stand-in backend (see ApiServer): the member/* endpoints. */
package stub.server;

public class MemberApi {

    MemberApi(ApiServer server) {
        Store store = server.store;
        server.on("member", "login", call -> store.logIn(store.checkPassword(call.get("phone"), call.get("password"))));
        server.on("member", "refreshToken", call -> store.refresh(call.get("refreshToken")));
    }
}
