// Stand-in for App Inventor's Component: the type that every component and form has.
package com.google.appinventor.components.runtime;

/**
 * Empty here, while App Inventor's Component declares getDispatchDelegate and shared constants.
 */
public interface Component
{
}
