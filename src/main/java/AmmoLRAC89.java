/**
 * Configures LRAC89 ammo: mesh, type and name, count and capacity 30, maximum 500.
 */
public class AmmoLRAC89 extends Ammo
{

  AmmoLRAC89()
  {
    MeshName = "Data/Meshes/Weapons/mag_lrac.3da";
    eAmmoType = EAmmoType._AmmoLRAC89;
    sName = EAmmoType.GetAmmoName(eAmmoType);
    sTexFileName = null;
    nCount = 30;
    nCapacity = 30;
    nMaxAmmo = 500;
  }

}
