package app.ui;

/** The signed-in user as the page header binds it. */
public class UserModel {
}
